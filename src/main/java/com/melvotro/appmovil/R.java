package com.melvotro.appmovil;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int levitacion = 2130771997;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int dark_gray = 2131034160;
        public static int fondo_mascota = 2131034205;
        public static int ic_launcher_background = 2131034210;
        public static int light_gray = 2131034211;
        public static int purple_200 = 2131034846;
        public static int purple_500 = 2131034847;
        public static int purple_700 = 2131034848;
        public static int teal_200 = 2131034861;
        public static int teal_700 = 2131034862;
        public static int white = 2131034867;

        private color() {
        }
    }

    public static final class drawable {
        public static int avatar_default = 2131165304;
        public static int billete = 2131165307;
        public static int boton_redondeado = 2131165308;
        public static int chat_bubble_assistant = 2131165317;
        public static int error_image = 2131165323;
        public static int gradient_accent_line = 2131165324;
        public static int gradient_background = 2131165325;
        public static int gradient_button_hero = 2131165326;
        public static int gradient_button_hero_alt = 2131165327;
        public static int gradient_button_primary = 2131165328;
        public static int gradient_button_quaternary = 2131165329;
        public static int gradient_button_secondary = 2131165330;
        public static int gradient_button_tertiary = 2131165331;
        public static int gradient_card_1 = 2131165332;
        public static int gradient_card_2 = 2131165333;
        public static int gradient_card_3 = 2131165334;
        public static int gradient_card_4 = 2131165335;
        public static int gradient_hero_card = 2131165336;
        public static int gradient_nav_background = 2131165337;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int item_background = 2131165358;
        public static int mascotaduda = 2131165371;
        public static int mascotafullwallet = 2131165372;
        public static int perfil = 2131165434;
        public static int spinner_background = 2131165435;

        private drawable() {
        }
    }

    public static final class id {
        public static int Bienvenido = 2131230723;
        public static int BtnIniciarSesion = 2131230724;
        public static int SecActivity = 2131230734;
        public static int Tarjeta = 2131230737;
        public static int TextGestionInte = 2131230738;
        public static int amountInput = 2131230801;
        public static int btnAsistente = 2131230825;
        public static int btnFeedback = 2131230826;
        public static int btnGetData = 2131230827;
        public static int btnGraficar = 2131230828;
        public static int btnResumenMensual = 2131230829;
        public static int btnUltimosMovimientos = 2131230830;
        public static int btnVolver = 2131230831;
        public static int btnVolverPrincipio = 2131230832;
        public static int btninsertar = 2131230833;
        public static int btnpost = 2131230834;
        public static int button2 = 2131230835;
        public static int card1 = 2131230840;
        public static int card2 = 2131230841;
        public static int card3 = 2131230842;
        public static int card4 = 2131230843;
        public static int cardContainer = 2131230844;
        public static int card_avatar = 2131230845;
        public static int card_contacto = 2131230846;
        public static int card_descripcion = 2131230847;
        public static int card_formulario = 2131230848;
        public static int card_get = 2131230849;
        public static int card_login = 2131230850;
        public static int card_mascota = 2131230851;
        public static int card_perfil = 2131230852;
        public static int card_post = 2131230853;
        public static int card_preguntas = 2131230854;
        public static int card_registro = 2131230855;
        public static int card_respuesta = 2131230856;
        public static int categoriaGasto = 2131230858;
        public static int categoryLabel = 2131230859;
        public static int categorySpinner = 2131230860;
        public static int chatHeader = 2131230869;
        public static int chatHistory = 2131230870;
        public static int chatImage = 2131230871;
        public static int chatRecyclerView = 2131230872;
        public static int chatScroll = 2131230873;
        public static int chatTitle = 2131230874;
        public static int chat_area = 2131230875;
        public static int chatbotLayout = 2131230876;
        public static int close = 2131230885;
        public static int contactoEmail = 2131230893;
        public static int contactoTitulo = 2131230894;
        public static int contactoWhatsapp = 2131230895;
        public static int contenedorGrafico = 2131230897;
        public static int descripcionAyuda = 2131230917;
        public static int description_get = 2131230918;
        public static int divider = 2131230932;
        public static int drawer_layout = 2131230941;
        public static int edit1 = 2131230948;
        public static int edit2 = 2131230949;
        public static int edit3 = 2131230950;
        public static int gil = 2131230981;
        public static int graficoIdInput = 2131231323;
        public static int header_ayuda = 2131230989;
        public static int header_chat = 2131230990;
        public static int header_gastos = 2131230991;
        public static int header_perfil = 2131230992;
        public static int header_post = 2131230993;
        public static int header_register = 2131230994;
        public static int header_sesion = 2131230995;
        public static int idinicio = 2131231006;
        public static int idregistrarr = 2131231007;
        public static int idregistro = 2131231008;
        public static int imagenMascotaAyuda = 2131231013;
        public static int imgPerfil = 2131231014;
        public static int inputMessage = 2131231019;
        public static int linkPagina = 2131231036;
        public static int logo = 2131231039;
        public static int main = 2131231041;
        public static int mascotaImage = 2131231043;
        public static int mascotaSaludo = 2131231044;
        public static int messageContainer = 2131231070;
        public static int messageEditText = 2131231071;
        public static int messageInputLayout = 2131231072;
        public static int montoGasto = 2131231081;
        public static int navHeaderTitle = 2131231107;
        public static int nav_ayuda = 2131231108;
        public static int nav_perfil = 2131231109;
        public static int nav_view = 2131231110;
        public static int nombreGasto = 2131231123;
        public static int nombreGrafico = 2131231124;
        public static int nombreInput = 2131231125;
        public static int pregunta1 = 2131231167;
        public static int recyclerGastos = 2131231174;
        public static int recyclerGraficos = 2131231175;
        public static int responseText = 2131231177;
        public static int searchGastos = 2131231195;
        public static int sendButton = 2131231209;
        public static int sendExpenseButton = 2131231210;
        public static int textoDecorativo = 2131231279;
        public static int titleText = 2131231283;
        public static int title_get = 2131231284;
        public static int title_post = 2131231285;
        public static int title_preguntas = 2131231286;
        public static int tituloAyuda = 2131231288;
        public static int txtBienvenida = 2131231301;
        public static int txtContraseña = 2131231302;
        public static int txtCuentaActiva = 2131231303;
        public static int txtEmail = 2131231304;
        public static int txtNombre = 2131231305;
        public static int txtTelefono = 2131231306;
        public static int txtpost = 2131231307;
        public static int volve = 2131231322;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_first_app = 2131427356;
        public static int activity_second = 2131427357;
        public static int activity_show_gastos = 2131427358;
        public static int activity_show_graph = 2131427359;
        public static int asistente = 2131427360;
        public static int ayuda = 2131427361;
        public static int chatbot = 2131427362;
        public static int dialog_mascota = 2131427379;
        public static int grapha_activity = 2131427380;
        public static int inicioo = 2131427383;
        public static int item_grafico = 2131427384;
        public static int items_gasto = 2131427385;
        public static int nav_header = 2131427437;
        public static int perfil = 2131427444;
        public static int request = 2131427445;
        public static int request_menu = 2131427446;
        public static int resgistrar = 2131427447;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int saludo_mascota = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int navigation_drawer_close = 2131820762;
        public static int navigation_drawer_open = 2131820763;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AppMovil = 2131886628;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
