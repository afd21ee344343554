/*
 * Holds configuration values loaded from a Java-serialized list in the app's private files
 * directory, and answers boolean, string and long lookups in a fixed order of precedence. Index 0
 * of the stored list is a map whose "rb", "mainRB" and "appRB" entries are string maps. Index 1
 * maps each tenant to its own string map. The constructor loads the file once, and
 * storeConfigurationPropertiesToFile replaces the file and reloads the maps. Lookups prefer a
 * tenant value, then "rb", then "mainRB"; app.filesLocation is read from "appRB" alone, and lookup
 * failures are printed and swallowed rather than thrown.
 */
package com.example.api.configuration

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Locale

class Configuration(val context: Context) {

    /**
     * Stays null while no stored file has been loaded; each lookup's !! then throws, and the catch
     * treats it as a missing value.
     */
    private var resourceBundle: Map<String, String>? = null
    private var mainRB: Map<String, String>? = null
    private var appRB: Map<String, String>? = null
    /**
     * Per-tenant overrides, keyed first by tenant and then by parameter.
     */
    private var tenantsRB: Map<String, Map<String, String>>? = null

    /**
     * With false, as called from init, a missing or unreadable file gives an empty list and leaves
     * all four maps null. With true, as called after a write, the list is assumed to hold both
     * elements.
     */
    private var initialize: (Boolean) -> Unit = { isFromStorage: Boolean ->
        val result = readConfigurationProperties()
        if (result.isNotEmpty() || isFromStorage) {
            resourceBundle = (result[0] as Map<*, *>)["rb"] as Map<String, String>
            mainRB = (result[0] as Map<*, *>)["mainRB"] as Map<String, String>
            appRB = (result[0] as Map<*, *>)["appRB"] as Map<String, String>
            tenantsRB = result[1] as Map<String, Map<String, String>>
        }
    }

    init {
        initialize(false)
    }

    /**
     * Uses the bare parameter key and nullOption false, so a lookup that finds nothing returns
     * false rather than null.
     */
    fun getBoolean(parameter: String, tenant: String): Boolean? {
        return getBoolean(null, parameter, tenant, false)
    }

    /**
     * nullOption chooses the result when no level yields a value: false gives false, true gives
     * null.
     */
    fun getBoolean(simpleClassName: String?, parameter: String, tenant: String?, nullOption: Boolean): Boolean? {
        var boolean: Boolean? = null
        try {
            //add application name before the request if we have a simpleClassName
            val pNameParameterExist = (simpleClassName != null && simpleClassName.lowercase(Locale.getDefault()) != "null" && simpleClassName.trim { it <= ' ' }.isNotEmpty())
            // For example, simpleClassName "LoginActivity" with parameter "enabled" gives the key
            // "app.loginactivity.enabled". A null, blank or "null" class name leaves the parameter
            // unchanged.
            val param = if (pNameParameterExist) "app." + simpleClassName!!.lowercase(Locale.getDefault()) + "." + parameter else parameter

            //get from the stored configuration
            var serverBoolean: Boolean? = null
            try {
                // A missing key leaves serverBoolean null, so the main values are consulted next.
                serverBoolean = resourceBundle!![param]?.toBoolean()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //fall back to the main values
            var defaultBoolean: Boolean? = null
            if (serverBoolean == null) {
                try {
                    // The nullable toBoolean turns a missing key into false. So once mainRB is
                    // loaded this branch always yields a value, and the nullOption fallback below
                    // is reached only when mainRB is null.
                    defaultBoolean = mainRB!![param].toBoolean()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //get tenant config
            var tenantsBoolean: Boolean? = null
            // A tenant missing from tenantsRB leaves tenantsBoolean null, so the server and main
            // values are used.
            if (tenant != null && tenantsRB?.get(tenant)?.get(param) != null) {
                try {
                    tenantsBoolean = tenantsRB!![tenant]!![param].toBoolean()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Precedence is tenant, then "rb", then "mainRB". A tenant "false" overrides an "rb"
            // "true".
            if (tenantsBoolean != null) boolean = tenantsBoolean
            else if (serverBoolean != null) boolean = serverBoolean
            else if (defaultBoolean != null) boolean = defaultBoolean
            else {
                if (nullOption == false) boolean = false
            }
        } catch (e: Exception) {
            if (nullOption == false) boolean = false
        }
        return boolean
    }

    fun getString(parameter: String?, tenant: String?): String? {
        var appString: String? = null
        // This key ignores the tenant and the "rb" and "mainRB" maps, and returns null when appRB
        // is not loaded.
        if (parameter != null && parameter == "app.filesLocation") {
            appString = getAppString(parameter)
            return appString

        } else {
            try {
                var serverString: String? = null
                var defaultString: String? = null
                try {
                    serverString = resourceBundle!![parameter]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (serverString == null) {
                    try {
                        defaultString = mainRB!![parameter]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Without a tenant, the tenant map is never consulted.
                if (tenant == null) {
                    return if (serverString != null) {
                        serverString
                    } else defaultString
                }
                var tenantsString: String? = null
                try {
                    // A tenant absent from tenantsRB makes !! throw; after the catch the result
                    // falls back to the "rb" or "mainRB" value.
                    tenantsString = tenantsRB!![tenant]!![parameter]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return if (tenantsString != null) tenantsString else serverString ?: defaultString
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    private fun getAppString(parameter: String?): String? {
        return try {
            appRB!![parameter]
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            null
        }
    }

    /**
     * Same precedence as getString, but each value must parse as a Long. A missing key or text
     * such as "abc" throws, is caught and counts as absent. For example, "rb" "abc" with "mainRB"
     * "30" returns 30.
     */
    fun getLong(parameter: String, tenant: String?, context: Context): Long? {
        var long: Long? = null
        try {
            var serverLong: Long? = null
            var defaultLong: Long? = null
            try {
                serverLong = resourceBundle!![parameter]!!.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (serverLong == null) {
                try {
                    defaultLong = mainRB!![parameter]!!.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (tenant == null) {
                return if (serverLong != null) {
                    serverLong
                } else defaultLong
            }
            var tenantsLong: Long? = null
            try {
                tenantsLong = tenantsRB!![tenant]!![parameter]!!.toLong()
            } catch (e: Exception) { }
            return if (tenantsLong != null) tenantsLong else serverLong ?: defaultLong
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Writes the list with Java serialization to the private file, then reloads the maps from it.
     * Returns true only if both the write and the reload succeed.
     */
    fun storeConfigurationPropertiesToFile(result: List<Any>): Boolean {
        //delete the existing configuration
        try {
            val existingCfg = File(context.filesDir, FILE_NAME)
            if (existingCfg.exists()) {
                // A failed delete is only printed; the write below still runs.
                existingCfg.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //write new configuration
        return try {
            val outputStream: FileOutputStream
            outputStream = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)
            val objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.writeObject(result)
            objectOutputStream.close()
            // Reloads so the getters see the new values. A list without the expected layout makes
            // this throw; the method then returns false, although the file has already been
            // written.
            initialize(true)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun readConfigurationProperties(): MutableList<Any> {
        val result: MutableList<Any> = ArrayList()
        try {
            // read the configuration from the local storage
            val fi = FileInputStream(context.filesDir.toString() + SLASH + FILE_NAME)
            val oi = ObjectInputStream(fi)
            val configuration = oi.readObject() as List<Any>
            result.addAll(configuration)
            oi.close()
        } catch (e: Exception) {
            // Any read or cast failure returns an empty list, which initialize(false) treats as
            // having no configuration.
            Log.e("readConfiguration", SLASH + FILE_NAME + " file dir not found")
        }
        return result
    }

}
