package tw.com.ralderio.onehr1.view.search.list.item

import java.util.ArrayList

class SearchSmallOptionData {
    var title = ""
    var optionType = 0
    var searchOptModels: ArrayList<SearchOptModel>? = null
    var singleMode = false
    /**
     * Null when the option group has no "no matter" entry.
     */
    var noMatterID: Int? = null

    /**
     * Option type codes run 101 to 149 with no gaps, and nation alone is 1. Keep new codes unique.
     */
    companion object {
        val jobType = 101 //求職類型
        val jobCategory = 102 //職類別
        val character = 103 //個性
        val specialCharacter = 104 //特質
        val age = 105 //年齡
        val sex = 106 //性別
        val marriage = 107 //婚姻
        /**
         * Declared var, so this code can be reassigned at runtime, unlike the val codes.
         */
        var carLisence = 108 //駕照
        var car = 109 //代步工具
        var carAndLisence = 110 //駕照(進階)
        var onSchool = 111 //在學中
        var graduateYear = 112 //最高學歷畢業年度
        var onJobStatus = 113 //在職狀況。
        var managerExperience = 114 //管理經驗(年)
        var jobStatus = 115 //求職狀態
        var tradeAllFit = 116 //職類別全部適合
        val languageSkill1 = 117 //語言能力1
        val languageSkill2 = 118 //語言能力2
        val languageSkill3 = 119 //語言能力3
        var languageNeed = 120 //外語能力
        var keyin = 121 //到職日
        var workTime = 122 //希望上班時間
        var vacation = 123 //休假日
        var canWorkDay = 124 //可上班日
        var partTime = 125 //上班型態
        var workStudy = 126 //工讀意願
        var tempSpend = 127 //臨時支出的支援時間
        val hopeSalary = 128 //希望待遇
        val negotiable = 129 //可議薪
        val tradeMode =130 //僅搜尋全面配合之企業
        val resumeCondition = 131 //進階搜尋條件
        val resumeSort = 132 //搜尋結果排序
        val searchdays = 133 //搜尋天數
        val dialect1 =134 //語言 閩南語
        val dialect2 =135 //語言 客家話
        val experience1=136 //專長Excel
        val experience2=137 //專長Word
        val experience3=138 //專長webOffice
        val experience4=139 //專長多國語言Office
        val experience5=140 //專長其餘工具
        val experience6=141 //專長write其餘工具
        val education=142 //教育程度
        val workYear=143 //工作年資
        val military=144 //服兵役
        val workStatus=145 //目前工作狀態
        val disabled=146 //特殊應徵優勢(身心障礙)
        val relaxjob=147//考量因素-不喜歡的環境
        val photo=148 //相片
        val autobiography=149 //自傳
        val nation=1//國家地區
    }
}
