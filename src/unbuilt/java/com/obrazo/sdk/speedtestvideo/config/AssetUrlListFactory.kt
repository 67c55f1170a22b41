/*
 * Supplies the kotlinx serializer for a list of AssetUrl values.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

public fun accessorAssetUrlListFactory(): KSerializer<List<AssetUrl>> = ListSerializer(AssetUrl.serializer())
