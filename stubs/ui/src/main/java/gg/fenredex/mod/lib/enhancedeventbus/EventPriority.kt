/* Stand-in for the relocated event-bus library's EventPriority. */
package gg.fenredex.mod.lib.enhancedeventbus

enum class EventPriority { NORMAL }
