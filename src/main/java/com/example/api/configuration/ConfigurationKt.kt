/*
 * Names the private configuration file and the separator used to build its path.
 */
@file:JvmName("ConfigurationKt")

package com.example.api.configuration

const val FILE_NAME = "config"

const val SLASH = "/"
