package com.melrelin.app.core.data

/** Player quality setting: AUTO and UHD leave the video size free, HD caps it at 1920×1080. */
enum class VideoQuality { AUTO, HD, UHD }
