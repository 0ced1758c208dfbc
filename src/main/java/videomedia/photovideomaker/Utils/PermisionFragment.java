package videomedia.photovideomaker.Utils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import unnamed.PermissionFragmentClickListener;

import videomedia.photovideomaker.R;

/**
 * Explains the permissions the editor needs (storage, microphone, camera), with links to the
 * privacy policy and the terms, and asks for them; answered either way, it moves on to the home
 * screen, which shows what can be done without them.
 */
public class PermisionFragment extends Fragment {
    public static final int requestCode = 355;

    static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        view.findViewById(R.id.permission_privacy).setOnClickListener(new PermissionFragmentClickListener(this, 0));
        view.findViewById(R.id.permission_terms).setOnClickListener(new PermissionFragmentClickListener(this, 1));
        view.findViewById(R.id.permission_allow).setOnClickListener(v -> requestPermissions(PERMISSIONS, requestCode));
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code == requestCode && getActivity() != null) {
            startActivity(new Intent(getActivity(), HomeActivity_New.class));
            getActivity().finish();
        }
    }
}
