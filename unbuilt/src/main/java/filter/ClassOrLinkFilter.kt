/*
 * Predicate on tree nodes that accepts a node whose head's declaration is either a class or a
 * link, whatever the link targets.
 */
package filter

import declarations.ClassDeclaration
import declarations.LinkDeclaration
import tree.ConcreteTreeNode

class ClassOrLinkFilter : (ConcreteTreeNode) -> Boolean {

    companion object {
        @JvmField
        val instance = ClassOrLinkFilter()
    }

    override fun invoke(node: ConcreteTreeNode): Boolean {
        val declaration = node.head().declaration()
        return declaration != null && (declaration is ClassDeclaration || declaration is LinkDeclaration)
    }

}
