/*
 * Holds the state of a two-level position picker. setJobLists stores the full list and derives the
 * first level from it. A first-level click on an entry with eNo -1 fills the second level and
 * moves currentLayer to 2. A second-level click either publishes the chosen entry or returns to
 * layer 1. The observer must call onResultHandled after acting on selectedResult, and reset goes
 * back to layer 1 with an empty second level.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentPost.EmpInfo

@StabilityInferred(parameters = 0)
class SelectPositionDialogViewModel : ViewModel() {

    private val _jobLists = MutableLiveData<List<EmpInfo>>()
    val jobLists: LiveData<List<EmpInfo>> = _jobLists

    private val _layer1List = MutableLiveData<List<EmpInfo>>()
    val layer1List: LiveData<List<EmpInfo>> = _layer1List

    private val _layer2List = MutableLiveData<List<EmpInfo>>()
    val layer2List: LiveData<List<EmpInfo>> = _layer2List

    // 儲存選中的結果
    private val _selectedResult = MutableLiveData<EmpInfo?>()
    val selectedResult: LiveData<EmpInfo?> = _selectedResult

    private val _currentLayer = MutableLiveData<Int>(1)
    val currentLayer: LiveData<Int> = _currentLayer

    fun setJobLists(list: List<EmpInfo>) {
        _jobLists.value = list
        buildLayer1List(list)
    }

    fun setMemberList(list: List<EmpInfo>) {
        _layer2List.value = list
    }

    private fun buildLayer1List(list: List<EmpInfo>) {
        val layer1 = mutableListOf<EmpInfo>()
        list.forEach { emp ->
            when (emp.eNo) {
                -1 -> {
                    // An eNo -1 entry joins layer 1 only when at least two entries, itself
                    // included, share its role value. For example, with roles [A, A, B] and the -1
                    // entry on A, it is kept, while a lone -1 entry on B is dropped.
                    if (list.count { it.geteRoleVal() == emp.geteRoleVal() } >= 2) {
                        layer1.add(emp)
                    }
                }
                -2 -> layer1.add(emp)
            }
        }
        _layer1List.value = layer1
    }

    fun onLayer1ItemClick(item: EmpInfo) {
        if (item.eNo == -1) {
            val sublist = _jobLists.value
                ?.filter { it.geteRoleVal() == item.geteRoleVal() }
                ?.sortedBy { if (it.eNo == -1) 0 else 1 }
                ?: return

            _layer2List.value = sublist
            _currentLayer.value = 2
        }
    }

    fun onLayer2ItemClick(item: EmpInfo) {
        val isLeaf = item.eNo != -1
        if (isLeaf) {
            // 將結果存入 LiveData
            _selectedResult.value = item
        } else {
            // 如果點到資料夾，就切換回第一層
            _currentLayer.value = 1
        }
    }

    // 清除已處理的選中結果
    fun onResultHandled() {
        _selectedResult.value = null
    }

    fun reset() {
        _currentLayer.value = 1
        _layer2List.value = emptyList()
    }
}
