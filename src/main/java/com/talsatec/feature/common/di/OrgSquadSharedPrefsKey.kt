/*
 * Hilt qualifier; BINARY retention keeps it in class files but hides it from reflection.
 */
package com.talsatec.feature.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OrgSquadSharedPrefsKey
