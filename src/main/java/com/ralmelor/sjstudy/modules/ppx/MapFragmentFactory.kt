/*
 * Supplies the Koin definition registered under "track": on every call it builds a new MapFragment
 * with its no-argument constructor, whatever scope or parameters are passed in.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.MapFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MapFragmentFactory : Function2<Scope, DefinitionParameters, MapFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapFragment {
        return MapFragment()
    }

}
