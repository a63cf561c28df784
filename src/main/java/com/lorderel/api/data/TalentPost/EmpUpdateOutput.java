/*
 * Adds no fields to BaseOutput, so it holds exactly what BaseOutput declares.
 */
package com.lorderel.api.data.TalentPost;

public class EmpUpdateOutput extends BaseOutput {

}
