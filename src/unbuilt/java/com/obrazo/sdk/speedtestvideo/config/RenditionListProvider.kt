/*
 * Supplies the kotlinx serializer for a list of Rendition values, built from Rendition's own
 * serializer.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

public fun accessorRenditionListProvider(): KSerializer<List<Rendition>> = ListSerializer(Rendition.serializer())
