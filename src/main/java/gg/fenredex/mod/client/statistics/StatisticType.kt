package gg.fenredex.mod.client.statistics

/**
 * The kinds of events StatisticCollector groups its lists by.
 */
enum class StatisticType {
    MINE, BUILD, PICKUP, DROP, PVP_KILL, PVE_KILL
}
