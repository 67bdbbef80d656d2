package gg.fenredex.mod.utils

/**
 * Authorization schemes for [withAuth]; the header names them capitalised, e.g. Bearer.
 */
enum class AuthScope {
    BEARER
}
