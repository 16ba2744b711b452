package com.midaza.shortvideo.greathit

import java.io.Serializable

/**
 * One practice song: its title, lyrics and audio source.
 */
class VideoBean(
    var id: Int = 0,
    var title: String = "",
    var songValue: String = "",
    var sourceUrl: String = ""
) : Serializable
