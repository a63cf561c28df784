/*
 * Holds county and district records, each with its codes, names and zip as strings, and each
 * marked serializable.
 */
package tw.com.ralderio.onehr1.data

import kotlinx.serialization.Serializable

class CityZipNoData : ArrayList<CityZipNoData.CityZipNoDataItem>(){
    @Serializable
    data class CityZipNoDataItem(
        val countyCode: String,
        val countyName: String,
        val districtCode: String,
        val districtName: String,
        val zip: String
    )
}
