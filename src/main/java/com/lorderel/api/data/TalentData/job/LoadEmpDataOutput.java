/*
 * Reply that wraps one EmpDataOutput beside the status fields. The getter returns null when no
 * record was filled.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class LoadEmpDataOutput extends BaseOutput {
    private EmpDataOutput EmpDataOutput;

    public EmpDataOutput getEmpDataOutput() {
        return EmpDataOutput;
    }
}
