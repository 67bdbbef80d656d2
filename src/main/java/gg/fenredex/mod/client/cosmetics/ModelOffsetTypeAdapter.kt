/*
 * Tells Gson to store a ModelOffset as a three-number JSON array in sixteenths, while the object
 * holds whole units. For example, [8, 0, 16] reads as (0.5, 0, 1) and writes back as [8.0, 0.0,
 * 16.0].
 */
package gg.fenredex.mod.client.cosmetics

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object ModelOffsetTypeAdapter : TypeAdapter<ModelOffset>() {
    override fun write(writer: JsonWriter, offset: ModelOffset) {
        writer.beginArray()
        // Written in sixteenths, as read takes them; the cast selects the Number overload of value.
        writer.value((offset.x * 16F) as Number)
        writer.value((offset.y * 16F) as Number)
        writer.value((offset.z * 16F) as Number)
        writer.endArray()
    }

    override fun read(reader: JsonReader): ModelOffset {
        // Any token other than the start of an array, or an exhausted reader, reaches the final
        // error.
        if (reader.hasNext()) {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray()

                // Values are read in x, y, z order; an array with fewer than three entries makes
                // nextDouble throw.
                val x = reader.nextDouble().toFloat() / 16F
                val y = reader.nextDouble().toFloat() / 16F
                val z = reader.nextDouble().toFloat() / 16F

                // endArray throws if the array holds more than three entries.
                reader.endArray()

                return ModelOffset(x, y, z)
            }
        }

        error("No offset found!")
    }
}
