/*
 * Adds nothing to BaseOutput, so it holds only what BaseOutput declares.
 */
package com.lorderel.api.data.TalentPost;

public class VersionInfo extends BaseOutput {

}
