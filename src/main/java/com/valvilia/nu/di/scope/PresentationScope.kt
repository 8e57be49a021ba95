package com.valvilia.nu.di.scope

import javax.inject.Scope

/**
 * One instance per PresentationComponent, that is per screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresentationScope
