/*
 * Supplies the Koin definition registered under "me": on every call it builds a new MineFragment
 * with its no-argument constructor, whatever scope or parameters arrive.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.MineFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MineFragmentFactory : Function2<Scope, DefinitionParameters, MineFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineFragment {
        return MineFragment()
    }
}
