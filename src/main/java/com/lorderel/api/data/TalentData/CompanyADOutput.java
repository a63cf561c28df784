/*
 * Declares nothing beyond BaseOutput; it carries only what BaseOutput declares.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class CompanyADOutput extends BaseOutput {

}
