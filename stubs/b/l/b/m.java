package b.l.b;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.j;

/**
 * Stand-in for the androidx fragment: a framework Fragment. The framework calls reach the hooks
 * subclasses override (i0 view created, e0 resume, a0 pause, S destroy, J result, d0 permission
 * result); the framework's own super calls are made here, so hooks need not call super.
 */
public class m extends Fragment {
    /** Layout inflated as the view. */
    public int T;
    /** Tag. */
    public String z;
    /** Its fragment manager. */
    public c0 t_2;
    public boolean E;

    public boolean E() {
        return isAdded();
    }

    public j h() {
        return (j) getActivity();
    }

    public Context k() {
        return getActivity();
    }

    public Resources z() {
        return getResources();
    }

    public String D(int id) {
        return getString(id);
    }

    public void z0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void o0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void i0(View view, Bundle savedInstanceState) {
    }

    public void e0() {
    }

    public void a0() {
    }

    public void S() {
    }

    public void J(int requestCode, int resultCode, Intent data) {
    }

    public void d0(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T != 0 ? inflater.inflate(T, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        i0(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        e0();
    }

    @Override
    public void onPause() {
        super.onPause();
        a0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        S();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        J(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        d0(requestCode, permissions, grantResults);
    }
}
