/*
 * Backs the factory definition registered under "list": each invoke builds a fresh
 * NewContactFragment with its no-argument constructor, whatever Koin scope or parameters are
 * passed in.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.NewContactFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewContactFragmentFactory : Function2<Scope, DefinitionParameters, NewContactFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewContactFragment {
        return NewContactFragment()
    }

}
