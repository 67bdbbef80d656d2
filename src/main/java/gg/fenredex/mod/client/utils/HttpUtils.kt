/*
 * Fetches a user profile from the backend, either by player id with a GET or by a texture packet
 * and its signature with a JSON POST. Both read the whole body and parse it with gson into a
 * UserEntity. On a non-success status, both close the response and return null.
 */
package gg.fenredex.mod.client.utils

import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.cosmetics.UserEntity
import gg.fenredex.mod.lib.okhttp3.MediaType.Companion.toMediaType
import gg.fenredex.mod.lib.okhttp3.Request
import gg.fenredex.mod.lib.okhttp3.RequestBody.Companion.toRequestBody
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject
import gg.fenredex.mod.utils.executeAsync
import gg.fenredex.mod.utils.gson
import gg.fenredex.mod.utils.http
import java.util.UUID

suspend fun fetchUser(uuid: UUID): UserEntity? {
    val response = http.newCall(
        Request.Builder()
            .url("${MantleConstants.baseUrl}/users/individual/$uuid")
            .get()
            .build(),
    ).executeAsync()
    // An error answer (e.g. 404 for an unknown user) is no profile.
    if (!response.isSuccessful) return null.also { response.close() }

    // When there is no body, the string is null and gson returns null rather than throwing.
    return gson.fromJson(response.body?.bytes()?.decodeToString(), UserEntity::class.java)
}

/**
 * Sends the texture packet and its signature as the two fields of one JSON object.
 */
suspend fun fetchUser(texturePacket: String, texturePacketSignature: String): UserEntity? {
    val response = http.newCall(
        Request.Builder()
            .url("${MantleConstants.baseUrl}/users")
            .post(
                gson.toJson(
                    buildJsonObject {
                        add("texturePacket", texturePacket)
                        add("texturePacketSignature", texturePacketSignature)
                    }
                ).toRequestBody("application/json".toMediaType())
            )
            .build(),
    ).executeAsync()
    if (!response.isSuccessful) return null.also { response.close() }

    return gson.fromJson(response.body?.bytes()?.decodeToString(), UserEntity::class.java)
}
