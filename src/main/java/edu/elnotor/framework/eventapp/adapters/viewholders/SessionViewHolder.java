/*
 * Declares SessionViewHolder with no fields, methods or supertype.
 */
package edu.elnotor.framework.eventapp.adapters.viewholders;

public class SessionViewHolder {
}
