package defaultpackage;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请：permissions(...) 返回一个只发出一次结果（是否全部授予）的 Observable。
 * The system dialog is asked for by a headless fragment added to the page, which receives the
 * result.
 */
public class PermissionRequester {

    private static final String TAG = "PermissionRequester";
    private static final int REQUEST_CODE = 42;

    private final Fragment host;

    public PermissionRequester(Fragment host) {
        this.host = host;
    }

    public Observable<Boolean> permissions(final String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (host.getContext() == null || !PermissionUtil.hasPermission(permission, host.getContext())) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        FragmentManager fm = host.getChildFragmentManager();
        RequestFragment request = (RequestFragment) fm.findFragmentByTag(TAG);
        if (request == null) {
            request = new RequestFragment();
            fm.beginTransaction().add(request, TAG).commitNowAllowingStateLoss();
        }
        final RequestFragment fragment = request;
        return fragment.result.take(1).doOnSubscribe(d -> fragment.requestPermissions(permissions, REQUEST_CODE));
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            result.onNext(granted);
        }
    }
}
