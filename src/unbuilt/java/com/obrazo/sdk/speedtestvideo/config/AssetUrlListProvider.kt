/*
 * Supplies the kotlinx serializer for a list of AssetUrl values too.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

public fun accessorAssetUrlListProvider(): KSerializer<List<AssetUrl>> = ListSerializer(AssetUrl.serializer())
