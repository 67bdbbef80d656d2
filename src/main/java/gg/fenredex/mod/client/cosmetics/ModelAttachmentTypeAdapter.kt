/*
 * Tells Gson to store a ModelAttachment as its jsonKey string, and to turn such a string back into
 * the matching constant.
 */
package gg.fenredex.mod.client.cosmetics

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object ModelAttachmentTypeAdapter : TypeAdapter<ModelAttachment>() {
    override fun write(writer: JsonWriter, attachment: ModelAttachment) {
        writer.value(attachment.jsonKey)
    }

    /**
     * Matches the string token against each jsonKey; an unknown key or another kind of value throws.
     */
    override fun read(reader: JsonReader): ModelAttachment {
        // If the reader is at the end, or the next token is not a string, control falls through to
        // the final error; when keys repeat, the constant declared first wins.
        if (reader.hasNext())
            if (reader.peek() == JsonToken.STRING) {
                val type = reader.nextString()

                return ModelAttachment.values().find {
                    it.jsonKey == type
                } ?: error("Unknown attachment type $type!")
            }

        error("No attachment type found!")
    }
}
