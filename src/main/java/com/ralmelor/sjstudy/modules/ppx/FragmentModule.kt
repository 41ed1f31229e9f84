package com.ralmelor.sjstudy.modules.ppx

import org.koin.core.module.Module
import org.koin.core.qualifier.named

// Registers the main and "look" fragments as named Koin factories.
internal object FragmentModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Factory definitions build a new fragment per lookup; false leaves override off, so a
        // duplicate name and type fails at module load.
        // NOT YET BUILT: module.factory(
            // NOT YET BUILT: named("track"),
            // NOT YET BUILT: false,
            // NOT YET BUILT: MapFragmentFactory,
        // NOT YET BUILT: )
        // NOT YET BUILT: module.factory(
            // NOT YET BUILT: named("list"),
            // NOT YET BUILT: false,
            // NOT YET BUILT: NewContactFragmentFactory,
        // NOT YET BUILT: )
        // NOT YET BUILT: module.factory(
            // NOT YET BUILT: named("privilege"),
            // NOT YET BUILT: false,
            // NOT YET BUILT: ShopFragmentFactory,
        // NOT YET BUILT: )
        // NOT YET BUILT: module.factory(
            // NOT YET BUILT: named("me"),
            // NOT YET BUILT: false,
            // NOT YET BUILT: MineFragmentFactory
        // NOT YET BUILT: )
        // Look fragments get their own names, so each is resolved separately.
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
