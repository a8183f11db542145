/*
 * Combines a list of d_2 implementations into one by forwarding each call to every delegate in
 * list order. Methods a, b and c gather each delegate's returned list into one fresh ArrayList, so
 * results keep delegate order; d through g hand the same destination to every delegate so each
 * appends to it.
 */
package composite

import db.g_2

import qb.f_2

import ra.e_2

import cb.c_2

import s9.a_2

import composite.d_2

/**
 * With an empty delegates list, a, b and c return empty lists and d through g leave the
 * destination untouched; every method needs a g_2 context receiver in the caller's scope.
 */
class CompositeMemberProvider(@JvmField val delegates: List<d_2>) : d_2 {

    context(g_2)
    override fun a(thisDescriptor: e_2): ArrayList<f_2> {
        return delegates.flatMapTo(ArrayList<f_2>()) { delegate ->
            delegate.a(thisDescriptor)
        }
    }

    context(g_2)
    override fun b(thisDescriptor: c_2): ArrayList<f_2> {
        return delegates.flatMapTo(ArrayList<f_2>()) { delegate ->
            delegate.b(thisDescriptor)
        }
    }

    context(g_2)
    override fun c(thisDescriptor: e_2): ArrayList<f_2> {
        return delegates.flatMapTo(ArrayList<f_2>()) { delegate ->
            delegate.c(thisDescriptor)
        }
    }

    context(g_2)
    override fun d(thisDescriptor: e_2, name: f_2, destination: a_2<Any>) {
        delegates.forEach { delegate ->
            delegate.d(thisDescriptor, name, destination)
        }
    }

    context(g_2)
    override fun e(thisDescriptor: e_2, name: f_2, destination: ArrayList<Any>) {
        delegates.forEach { delegate ->
            delegate.e(thisDescriptor, name, destination)
        }
    }

    context(g_2)
    override fun f(thisDescriptor: e_2, destination: ArrayList<Any>) {
        delegates.forEach { delegate ->
            delegate.f(thisDescriptor, destination)
        }
    }

    context(g_2)
    override fun g(thisDescriptor: c_2, name: f_2, destination: ArrayList<Any>) {
        delegates.forEach { delegate ->
            delegate.g(thisDescriptor, name, destination)
        }
    }
}
