package gg.fenredex.mod.client.utils
