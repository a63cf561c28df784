package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class LoadEmpDataOutput extends BaseOutput {
    private String EmpDataOutput;

    public String getEmpDataOutput() {
        return EmpDataOutput;
    }
}
