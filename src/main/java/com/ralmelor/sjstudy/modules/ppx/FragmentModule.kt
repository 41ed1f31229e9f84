/*
 * Binds seven fragment types to string qualifiers in a Koin module, each backed by a singleton
 * factory object whose invoke builds the fragment. A caller resolves a fragment by its type plus
 * one of these names.
 */
package com.ralmelor.sjstudy.modules.ppx

import org.koin.core.module.Module
import org.koin.core.qualifier.named

// Registers the main and "look" fragments as named Koin factories.
internal object FragmentModule : Function1<Module, Unit> {
    /**
     * Every definition is a factory, so each resolve calls the object's invoke again and no
     * fragment instance is shared between resolves.
     */
    override fun invoke(module: Module) {
        module.factory(
            named("track"),
            false,
            MapFragmentFactory,
        )
        module.factory(
            named("list"),
            false,
            NewContactFragmentFactory,
        )
        module.factory(
            named("privilege"),
            false,
            ShopFragmentFactory,
        )
        module.factory(
            named("me"),
            false,
            MineFragmentFactory
        )
        module.factory(
            named("mapLook"),
            false,
            MapLookFragmentFactory,
        )
        module.factory(
            named("shopLook"),
            false,
            ShopLookFragmentFactory,
        )
        module.factory(
            named("mineLook"),
            false,
            MineLookFragmentFactory,
        )
    }
}
