package gg.fenredex.mod.client.cosmetics

/**
 * The limb a model cosmetic is drawn on. [offset] moves the cosmetic from the limb pivot so that,
 * like on the head, it sits relative to the limb's centre (values in sixteenths).
 */
enum class ModelAttachment(val offset: ModelOffset) {
    HEAD(ModelOffset(0f, 0f, 0f)),
    BODY(ModelOffset(0f, -10f / 16f, 0f)),
    LEFT_ARM(ModelOffset(-1f / 16f, -8f / 16f, 0f)),
    RIGHT_ARM(ModelOffset(1f / 16f, -8f / 16f, 0f)),
    LEFT_LEG(ModelOffset(0f, -10f / 16f, 0f)),
    RIGHT_LEG(ModelOffset(0f, -10f / 16f, 0f));

    /**
     * The name in JSON, e.g. "left_arm".
     */
    val jsonKey: String = name.lowercase()
}
