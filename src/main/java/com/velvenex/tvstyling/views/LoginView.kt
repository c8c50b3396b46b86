/*
 * Builds a login form from the login_view layout and sets it up once, in the constructor, from XML
 * attributes: the label texts, a header image, the background colours of the login and
 * registration cards, and whether the remember-session text and the registration card are shown.
 * After construction, callers fill in or read the user and password fields and attach click
 * listeners to the access button, the registration title and the remember text.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.velvenex.tvstyling.R
import kotlinx.android.synthetic.main.login_view.view.*

/*
* Clase que define una vista de login personalizable
* */
class LoginView (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    // Read once from showRegistro, which defaults to true, and used only during init to decide
    // whether the registration card is removed.
    private val isShowRegistro:Boolean
    private val isShowSaveSession:Boolean

    init {
        // The layout must be inflated first, because the synthetic view properties used below look
        // up child views of this layout.
        inflate(context,R.layout.login_view,this)
        val styledAttributes = context.theme.obtainStyledAttributes(attrs,R.styleable.LoginView,0,0)

        try {
            isShowRegistro = styledAttributes.getBoolean(R.styleable.LoginView_showRegistro,true)
            isShowSaveSession = styledAttributes.getBoolean(R.styleable.LoginView_showSaveSession,true)

            // getString returns null for an attribute that is not set, so any label missing from
            // the XML ends up with empty text instead of the text in the layout.
            registerTexView.text = styledAttributes.getString(R.styleable.LoginView_textRegister)
            registerTitleTextView.text = styledAttributes.getString(R.styleable.LoginView_textRegisterTitle)
            userTextView.text = styledAttributes.getString(R.styleable.LoginView_textUser)
            passwordTextView.text = styledAttributes.getString(R.styleable.LoginView_textPassword)
            titleTextView.text = styledAttributes.getString(R.styleable.LoginView_textTitle)
            buttonTexView.text = styledAttributes.getString(R.styleable.LoginView_textButtonAcceder)
            rememberTextView.text = styledAttributes.getString(R.styleable.LoginView_textRemember)

            // Agregar imagen al Login
            val resourceId = styledAttributes.getResourceId(R.styleable.LoginView_imagePrincipal,0)
            // A resource id of 0 means imagePrincipal was not given, so the header image is set to
            // GONE and takes no space.
            if(resourceId != 0)
                Glide.with(context).load(resourceId).into(titleImageView)
            else titleImageView.visibility = View.GONE

            // Agregar color a la CardView correspondiente al login
            val colorCardPrincipal:String? = styledAttributes.getString(R.styleable.LoginView_colorCardPrincipal)
            // The colour is a string parsed at runtime, such as #FF0000; a string Color.parseColor
            // cannot read throws IllegalArgumentException out of the constructor, after the
            // finally block has recycled the attributes.
            if (colorCardPrincipal != null) {
                loginCardView.setCardBackgroundColor(Color.parseColor(colorCardPrincipal))
            }

            // Agregar el color a la CardView correspondiente a registro
            val colorCardRegister:String? = styledAttributes.getString(R.styleable.LoginView_colorCardRegister)
            if (colorCardRegister != null) {
                registroCardView.setCardBackgroundColor(Color.parseColor(colorCardRegister))
            }

            // Ocular recordar Sesion
            if(!isShowSaveSession) rememberTextView.visibility = View.GONE

            // Ocultar registro de usuario asociado al login
            if(!isShowRegistro) registroCardView.visibility = View.GONE
        }finally {
            // recycle hands the TypedArray back for reuse. It sits in finally so it runs even when
            // a parse above throws, and the array must not be read after this point.
            styledAttributes.recycle()
        }
    }
    // Establecer usuario
    fun setUserValue(user:String){
        usuarioEditText.setText(user)
    }

    // Establecer Password
    fun setPasswordValue(password:String){
        passwordEditText.setText(password)
    }

    // Obtener User
    fun getUserValue():String{
        // Reads the field's current text on each call, so it returns whatever the user has typed,
        // including any edits made after setUserValue.
        return usuarioEditText.text.toString()
    }

    // Obtener Password
    fun getPasswordValue():String{
        return passwordEditText.text.toString()
    }

    // Evento de btn Ingresar
    fun setOnClickButtonAcceder(listener: View.OnClickListener){
        // The listener is attached to buttonTexView, the text view that serves as the access
        // button, and it replaces any earlier listener.
        buttonTexView.setOnClickListener(listener)
    }

    // Evento de registrar
    fun setOnClickRegisterTextView(listener: View.OnClickListener){
        registerTitleTextView.setOnClickListener(listener)
    }

    // Evento recordar password
    fun setOnClickRememberPassword(listener: View.OnClickListener){
        rememberTextView.setOnClickListener(listener)
    }

}
