/*
 * An Initializer that starts Koin with the application context and the declarations in
 * FragmentModule, wrapped into a single module.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.ralmelor.sjstudy.modules.ppx.FragmentModule
import ezy.arch.initiator.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class KoinInit : Initializer {
    override fun init(app: Application) {
        startKoin {
            androidContext(app)
            // FragmentModule is passed as the declaration of one new module and is the only module
            // loaded.
            modules(module(moduleDeclaration = FragmentModule))
        }
    }
}
