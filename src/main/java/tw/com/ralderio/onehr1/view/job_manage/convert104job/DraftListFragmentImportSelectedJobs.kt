/*
 * Starts a batch import: selected job items are queued, the progress view is sized to that queue,
 * and each queued item is then saved in order.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import tw.com.ralderio.onehr1.utils.LogInfo

suspend fun DraftListFragment.importSelectedJobs() {
    startAutoScroll()
    jobInfoItems?.forEach {
        if (it.isSelect) {
            selectCallApiImports.add(it)
        }
    }
    progressViewVisibility(isShow = true, max = selectCallApiImports.size)
    LogInfo.e("sssss", "list.size = ${selectCallApiImports.size}")
    baseActivity.setTitleText("新增職缺")
    // shouldStop is checked before each item, so raising it skips the remaining items but leaves
    // saves already made in place.
    selectCallApiImports.forEachIndexed { index, emp ->
        if (!shouldStop) {
            callApiSaveEmpDataLoop(emp, index)
        }
    }
}
