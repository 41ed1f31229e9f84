/*
 * Backs the "mapLook" factory definition: each invoke builds a fresh MapLookFragment with its
 * no-argument constructor, whatever Koin scope or definition parameters are passed in.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.look.MapLookFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MapLookFragmentFactory : Function2<Scope, DefinitionParameters, MapLookFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapLookFragment {
        return MapLookFragment()
    }

}
