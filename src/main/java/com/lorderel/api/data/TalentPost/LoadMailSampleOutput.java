package com.lorderel.api.data.TalentPost;

public class LoadMailSampleOutput extends BaseOutput {

}
