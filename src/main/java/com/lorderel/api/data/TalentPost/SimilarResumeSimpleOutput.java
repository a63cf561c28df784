/*
 * Adds no fields to BaseOutput, so it holds only what BaseOutput declares.
 */
package com.lorderel.api.data.TalentPost;

public class SimilarResumeSimpleOutput extends BaseOutput {

}
