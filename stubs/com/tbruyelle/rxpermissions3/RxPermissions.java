// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3.RxPermissions): the project only
// constructs it, so only the constructor is here.
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    public RxPermissions(FragmentActivity activity) {
    }
}
