package edu.elnotor.framework.eventapp.fragments;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.utils.IntentManager;

/**
 * The "Sign In" screen. The SignIn activity does the sign-in, so this starts it and takes itself
 * off the back stack.
 */
public class LoginFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        IntentManager.signIn(getActivity());
        // Not the immediate pop: this runs while the fragment manager is moving states.
        getParentFragmentManager().popBackStack();
    }
}
