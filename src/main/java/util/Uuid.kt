package util

import java.util.UUID

/** A stable uuid for a device id (name-based, so the same id gives the same uuid). */
fun createUuid(id: String): String = UUID.nameUUIDFromBytes(id.toByteArray()).toString()
