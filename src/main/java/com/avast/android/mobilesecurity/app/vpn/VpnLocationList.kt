/*
 * Turns Location objects into a picker list. groupLocations sorts them, groups them by region and
 * interleaves RegionModel headers with LocationModel rows, and filterLocations narrows the raw
 * list by city or country text. Missing locationDetails make region, country and city read as
 * INVALID_ATTRIBUTE_ID, and that region gets no header.
 */
package com.avast.android.mobilesecurity.app.vpn

import com.avast.android.sdk.secureline.model.Location
import java.text.Normalizer

class VpnLocationList {

    open class LocationItem

    data class RegionModel(
        val name: String
    ) : LocationItem()

    data class LocationModel(
        val id: Long,
        val icon: String,
        val name: String,
        val location: Location
    ) : LocationItem() {
        /**
         * True only for the location whose id is ID_OPTIMAL, which compareLocations always sorts
         * first.
         */
        val isOptimalLocation: Boolean
            get() = id == ID_OPTIMAL
    }

    companion object {
        private const val ID_OPTIMAL: Long = 0
        private const val INVALID_ATTRIBUTE_ID: String = "OPTIMAL_LOCATION_ID"
    }

    fun groupLocations(locations: List<Location>): List<LocationItem> {
        val items = mutableListOf<LocationItem>()
        // groupBy keeps keys in first-seen order, so groups follow this sort. For example, an
        // optimal location without details, then Europe/Germany/Berlin, Asia/Japan/Tokyo and
        // Europe/Austria/Vienna, yields the optimal row, then the Asia header and Tokyo, then the
        // Europe header, Vienna and Berlin.
        val sortedLocations = locations.sortedWith { loc1, loc2 -> compareLocations(loc1, loc2) }
            .groupBy { getRegionName(it) }
        sortedLocations.forEach { (region, locations) ->
            if (region != INVALID_ATTRIBUTE_ID) {
                items.add(RegionModel(region))
            }
            items.addAll(locations.toLocationModels())
        }

        return items
    }

    /**
     * Puts the optimal location first, then orders by region, country and city with case-sensitive
     * String.compareTo. Equal ids compare as 0 before any other check.
     */
    private fun compareLocations(loc1: Location, loc2: Location): Int {
        return when {
            loc1.locationId == loc2.locationId -> 0
            loc1.locationId == ID_OPTIMAL -> -1
            loc2.locationId == ID_OPTIMAL -> 1
            getRegionName(loc1) == getRegionName(loc2) -> {
                if (getCountryName(loc1) == getCountryName(loc2)) {
                    getCityName(loc1).compareTo(getCityName(loc2))
                } else {
                    getCountryName(loc1).compareTo(getCountryName(loc2))
                }
            }
            else -> getRegionName(loc1).compareTo(getRegionName(loc2))
        }
    }

    fun filterLocations(filter: String?, locations: List<Location>?): List<Location>? {
        // A null or empty filter returns the input list itself, including null.
        if (filter == null || filter.isEmpty()) {
            return locations
        }
        // NFD splits accented letters and the regex drops the marks, so "Zürich" becomes "Zurich"
        // and matches the filter "zur" ignoring case.
        val filterString = filter.normalizeAscii()
        return locations?.filter {
            val cityName = getCityName(it).normalizeAscii()
            val regionName = getCountryName(it).normalizeAscii()
            cityName.contains(filterString, true) || regionName.contains(filterString, true)
        }
    }

    fun toLocationModel(location: Location): LocationModel {
        return location.toLocationModel()
    }

    private fun getRegionName(location: Location): String {
        return location.locationDetails?.regionName ?: INVALID_ATTRIBUTE_ID
    }

    private fun getCountryName(location: Location): String {
        return location.locationDetails?.countryName ?: INVALID_ATTRIBUTE_ID
    }

    private fun getCityName(location: Location): String {
        return location.locationDetails?.cityName ?: INVALID_ATTRIBUTE_ID
    }

    /**
     * Yields "img_flag_" plus countryId, or "img_flag_earth" when details or countryId are
     * missing.
     */
    private fun getFlagIcon(location: Location): String {
        val iconId = location.locationDetails?.countryId ?: "earth"
        return "img_flag_$iconId"
    }

    private fun List<Location>.toLocationModels(): List<LocationModel> {
        return this.map { it.toLocationModel() }
    }

    /**
     * The name is "country, city"; without details both parts become INVALID_ATTRIBUTE_ID.
     */
    @JvmName("locationToModel")
    private fun Location.toLocationModel(): LocationModel {
        return VpnLocationList.LocationModel(
            locationId,
            getFlagIcon(this),
            "${getCountryName(this)}, ${getCityName(this)}",
            this
        )
    }

    private fun String.normalizeAscii(): String {
        return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
    }

}
