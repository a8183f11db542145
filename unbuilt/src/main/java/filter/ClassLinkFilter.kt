/*
 * Predicate on tree nodes that accepts a node only when its head's declaration is a link whose
 * target is a class declaration.
 */
package filter

import declarations.ClassDeclaration
import declarations.LinkDeclaration
import tree.ConcreteTreeNode

class ClassLinkFilter : (ConcreteTreeNode) -> Boolean {

    companion object {
        @JvmField
        val instance = ClassLinkFilter()
    }

    override fun invoke(node: ConcreteTreeNode): Boolean {
        val declaration = node.head().declaration()
        return declaration != null && declaration is LinkDeclaration && declaration.target() is ClassDeclaration
    }

}
