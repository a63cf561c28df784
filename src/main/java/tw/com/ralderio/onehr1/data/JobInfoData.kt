/*
 * Holds job-posting records in JSON-LD style, decoded with kotlinx.serialization into
 * JobInfoDataItem values whose nested classes mirror the nested JSON objects. Keys beginning with
 * "@" are mapped to plain Kotlin property names through SerialName. Every item class also
 * implements java.io.Serializable, so a whole item graph can be written with Java object
 * serialization.
 */
package tw.com.ralderio.onehr1.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class JobInfoData: ArrayList<JobInfoData.JobInfoDataItem>(){
    /**
     * No property has a default value, so each key must be present when decoding; description is
     * the only nullable property, so only it accepts a JSON null. skills needs a contextual
     * serializer for Any registered in the Json serializers module, or that field fails to encode
     * or decode. For Java serialization to succeed, its elements must also be java.io.Serializable
     * at runtime.
     */
    @Serializable
    data class JobInfoDataItem(
        val baseSalary: BaseSalary,
        @SerialName("@context")
        val context: String,
        val datePosted: String,
        val description: String?,
        val employmentType: String,
        val hiringOrganization: HiringOrganization,
        @SerialName("@id")
        val id: String,
        val identifier: Identifier,
        val industry: String,
        val itemListElement: List<ItemElement>,
        val jobLocation: JobLocation,
        val mainEntityOfPage: MainEntityOfPage,
        val name: String,
        val publisher: Publisher,
        val relatedLink: String,
        val significantLink: List<String>,
        val skills: List<@kotlinx.serialization.Contextual Any>,
        val title: String,
        @SerialName("@type")
        val type: String,
        val url: String,
        val validThrough: String,
        val workHours: String
    ) : java.io.Serializable{

        @Serializable
        data class BaseSalary(
            val currency: String,
            @SerialName("@type")
            val type: String,
            val value: Value
        ) : java.io.Serializable{
            /**
             * maxValue and minValue are Doubles, so an integer JSON number such as 50000 decodes
             * as 50000.0.
             */
            @Serializable
            data class Value(
                val maxValue: Double,
                val minValue: Double,
                @SerialName("@type")
                val type: String,
                val unitText: String
            ) : java.io.Serializable
        }

        @Serializable
        data class HiringOrganization(
            val logo: String,
            val name: String,
            val sameAs: String,
            @SerialName("@type")
            val type: String
        ) : java.io.Serializable

        @Serializable
        data class Identifier(
            val name: String,
            @SerialName("@type")
            val type: String,
            val value: String
        ) : java.io.Serializable

        /**
         * position is an Int, so a fractional number such as 1.5 there makes decoding fail.
         */
        @Serializable
        data class ItemElement(
            val item: String,
            val name: String,
            val position: Int,
            @SerialName("@type")
            val type: String
        ) : java.io.Serializable

        @Serializable
        data class JobLocation(
            val address: Address,
            @SerialName("@type")
            val type: String
        ) : java.io.Serializable{
            @Serializable
            data class Address(
                val addressCountry: String,
                val addressLocality: String,
                val addressRegion: String,
                val postalCode: String,
                val streetAddress: String,
                @SerialName("@type")
                val type: String
            ) : java.io.Serializable
        }

        @Serializable
        data class MainEntityOfPage(
            @SerialName("@id")
            val id: String,
            @SerialName("@type")
            val type: String
        ) : java.io.Serializable

        @Serializable
        data class Publisher(
            val name: String,
            @SerialName("@type")
            val type: String
        ) : java.io.Serializable
    }
}
