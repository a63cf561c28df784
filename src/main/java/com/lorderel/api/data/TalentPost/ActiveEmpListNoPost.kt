package com.lorderel.api.data.TalentPost

import java.util.ArrayList

/**
 * With no SerializedName, Gson sends the property names as keys, mixed casing included.
 * ActiveEmpListNoPost() asks for eRole 1, opened 1 and newActive 4.
 */
data class ActiveEmpListNoPost(
        /** 刊登 name:getPOList eRole:0*/
        /** 草稿 name:getPOList eRole:1*/
        /** 歷史 name:getPOListOld eRole:2*/
        var eRole: Int = 1,
        /** 0:未開啟 , 1: 全部 , 2: 自己 , 3: 群組*/
        var opened: Int = 1,
        /** 新增項目之類型 */
        var newActive: Int = 4,
        /** 排序欄位 true:改版排序 (EmpName,OrderNo,postDate,) false: TalentStart_V1 (OrderNo,EmpName)  */
        var OrderBy: Int = 0,
        /** 排序方向 0:DESC, 1:ASC */
        var SortType: Int = 0,
        /** 關鍵字 */
        var KeyWord: String = "",
        /** 群組No */
        var groupFilter: ArrayList<Int> = arrayListOf()
)
