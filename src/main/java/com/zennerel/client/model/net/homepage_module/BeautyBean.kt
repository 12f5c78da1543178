/*
 * Homepage payload: banners, navigation entries and a mutable list of item groups.
 */
package com.zennerel.client.model.net.homepage_module

import com.zennerel.client.model.net.BannerResp

data class BeautyBean(
        val banner: List<BannerResp>,
        val list: MutableList<ListItemBean>,
        val nav: List<Nav>
)
