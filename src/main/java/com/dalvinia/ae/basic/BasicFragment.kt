package com.dalvinia.ae.basic

import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * 所有 Fragment 的基类，BasicActivity 的对应物。It is an RxFragment so requests started from a
 * fragment (runRxFragment, dispatchFragmentDefault) end with its lifecycle.
 */
abstract class BasicFragment : RxFragment()
