/*
 * A homepage service item whose flags are string codes; two helpers test those codes to classify
 * the item.
 */
package com.zennerel.client.model.net.homepage_module

data class BItem(
        val genre: String,
        val id: String,
        val isPackage: String,
        val isPlatform: String,
        val originalPrice: String,
        val price: String,
        val serviceCover: String,
        val serviceName: String
) {

    fun isDirectProject(): Boolean {
        if (genre.isEmpty() || isPlatform.isEmpty()) return false
        // True only for genre "1" together with isPlatform "2"; any other values, including empty
        // strings, give false.
        return genre == "1" && isPlatform == "2"
    }

    fun isPackageProject(): Boolean {
        if (isPackage.isEmpty()) return false
        return isPackage == "2"
    }

}
