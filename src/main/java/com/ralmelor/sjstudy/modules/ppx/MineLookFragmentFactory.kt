/*
 * Backs the "mineLook" factory definition: each invoke builds a fresh MineLookFragment with its
 * no-argument constructor, whatever Koin scope or definition parameters are passed in.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.look.MineLookFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MineLookFragmentFactory : Function2<Scope, DefinitionParameters, MineLookFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineLookFragment {
        return MineLookFragment()
    }

}
