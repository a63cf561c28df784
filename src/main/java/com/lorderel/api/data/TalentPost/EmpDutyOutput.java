package com.lorderel.api.data.TalentPost;

public class EmpDutyOutput extends BaseOutput {

}
